package obmeren;

/**
 * De waarde van een cel in een mask: nog leeg, op de seam, of uit de eerste of tweede afbeelding.
 */
public enum Stitch {
	/**
	 * floodfill changes only EMPTY cells and leaves the other values as they are.
	 */
	EMPTY, SEAM, IMAGE1, IMAGE2
}
