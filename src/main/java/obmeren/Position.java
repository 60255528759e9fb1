package obmeren;

/**
 * Een positie van een pixel in een afbeelding.
 */
public class Position {

	/**
	 * There is no equals or hashCode, so two positions with the same row and column are not equal
	 * in sets or maps.
	 */
	private final int x;
	private final int y;

	/**
	 * Creates the position of the pixel at row x and column y.
	 * 
	 * @param x The row, the first array index.
	 * @param y The column, the second array index.
	 */
	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * @return The row, the first array index.
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return The column, the second array index.
	 */
	public int getY() {
		return y;
	}

	/**
	 * @return This position as (x, y).
	 */
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

}
