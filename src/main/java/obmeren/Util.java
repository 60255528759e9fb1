package obmeren;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Hulpmethoden om afbeeldingen in te lezen, te tonen met de StdDraw class
 * en pixels van twee afbeeldingen te vergelijken.
 */
public class Util {

	/**
	 * Returns the two-dimensional pixel array of type int for the given Image object.
	 * 
	 * The origin (0, 0) is in the upper left corner of the image.
	 * The first index of the array refers to the row, origin 0, from top to bottom.
	 * The second index of the array refers to the column, origin 0, from left to right.
	 * 
	 * @param image The image object.
	 * @return The 2D integer array of RGB pixel values.
	 * @throws InterruptedException
	 * @requires image != null
	 * @ensures \result != null and an image whose pixels have the same coordinates as image
	 */
	public static int[][] getImageData(Image image) throws InterruptedException {
		
		int w = image.getWidth(null);
		int h = image.getHeight(null);

		int[] pixels = new int[w * h];
		// Offset 0 and scansize w store the pixels row by row, with pixel (x, y) at index y*w + x.
		// For w = 3, pixel (2, 1) lands at index 5.
		PixelGrabber pg = new PixelGrabber(image, 0, 0, w, h, pixels, 0, w);
		// This blocks until the pixels arrive and throws InterruptedException if the thread is
		// interrupted. Values use the default 0xAARRGGBB layout.
		pg.grabPixels();

		// The first index is the row y and the second is the column x.
		int[][] p = new int[h][w];

		int n = 0;
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				p[y][x] = pixels[n++];
			}
		}
		return p;
		
	}
	
	/**
	 * Returns the two-dimensional pixel array of type int for the image with given filename
	 * in the current working directory.
	 * 
	 * The origin (0, 0) is in the upper left corner of the image.
	 * The first index of the array refers to the row, origin 0, from top to bottom.
	 * The second index of the array refers to the column, origin 0, from left to right.
	 * 
	 * @param filename The name of the file of the image.
	 * @return The 2D integer array of RGB pixel values, or null if reading fails or is interrupted.
	 * @requires filename != null
	 */
    public static int[][] readImage(String filename) {
        Image image = null;
        try {
        	// Any IOException or interruption is only logged, and the method then returns null, so
        	// callers must check for null.
        	image = ImageIO.read(new File(filename));
        	// ImageIO.read gives null for a file that holds no image it can read.
        	if (image == null) throw new IOException("No image: " + filename);
            return getImageData(image);
        } catch (InterruptedException e) {
            System.err.println("Interrupted waiting for pixels!");
        } catch (IOException ioe) {
            System.err.println("Failed to openfile!");
        }

        return null;
    }
    
    /**
	 * Returns the two-dimensional pixel array of type int for the image with given filename
	 * in the resource area of the project.
	 * 
	 * The origin (0, 0) is in the upper left corner of the image.
	 * The first index of the array refers to the row, origin 0, from top to bottom.
	 * The second index of the array refers to the column, origin 0, from left to right.
	 * 
	 * @param filename The name of the file of the image.
	 * @return The 2D integer array of RGB pixel values, or null if reading fails or is interrupted.
	 * @requires filename != null
	 */
    public static int[][] readImageResource(String filename) {
        Image image = null;
        // A name without a leading slash is resolved relative to the obmeren package.
        try (InputStream in = Util.class.getResourceAsStream(filename)) {
        	// The stream is null for a missing resource.
        	image = in == null ? null : ImageIO.read(in);
        	if (image == null) throw new IOException("No image: " + filename);
            return getImageData(image);
        } catch (InterruptedException e) {
            System.err.println("Interrupted waiting for pixels!");
        } catch (IOException ioe) {
            System.err.println("Failed to openfile!");
        }

        return null;
    }

	/**
	 * Displays the RGB pixel values in the given 2D array as an image
	 * in a square of unit size.
	 * 
	 * @param p The 2D integer array of RGB pixel values.
	 * @requires p != null
	 */
	public static void displayImage(int[][] p)
	{
		int h = p.length;
		int w = p[0].length;	
		
		// The pixels are flattened row by row, which is the inverse of getImageData.
		int[] pixels = new int[w * h];
		int n = 0;
		for (int r = 0; r < h; r++)
		{
			for (int c = 0; c < w; c++)
			{
				pixels[n++] = p[r][c];
			}
		}

		Image image = StdDraw.getImage(pixels, w, h);

		StdDraw.setCanvasSize(w, h);
		StdDraw.setXscale(-0.5, 0.5);
		StdDraw.setYscale(-0.5, 0.5);
		StdDraw.picture(0, 0, image, "");
	}

	/**
	 * Bereken de kost van een pixel in beide afbeeldingen. De kost wordt bepaald
	 * aan de hand van de kleurverschillen van de overeenkomstige pixel in beide 
	 * image.
	 * 
	 * @param A   de eerste image
	 * @param B   de tweede image
	 * @param p	  de positie van de pixel
	 * @return de som van de kwadraten van de verschillen per kleurcomponent
	 * @requires A != null and B != null and dit zijn beide images van dezelfde dimensie
	 */
	public static int getCost(int[][] A, int[][] B, Position p) {
		int overlap_A = A[p.getX()][p.getY()];
		int overlap_B = B[p.getX()][p.getY()];

		// de resultaten voor overlap_A,B liggen nu in de vorm 0x00RRGGBB.
		int rA = overlap_A & 0x00ff0000;
		int rB = overlap_B & 0x00ff0000;
		// The difference is taken before shifting, so the result is a whole multiple of 2^16 and
		// the arithmetic shift keeps its sign. For example, red 0x10 against 0x30 gives -32. The
		// masks also drop the alpha byte.
		rA = (rA - rB) >> 16;

		int gA = overlap_A & 0x0000ff00;
		int gB = overlap_B & 0x0000ff00;
		gA = (gA - gB) >> 8;

		int bA = overlap_A & 0x000000ff;
		int bB = overlap_B & 0x000000ff;
		bA = (bA - bB);

		// The maximum is 3 * 255^2 = 195075, so the sum cannot overflow, and equal pixels always
		// cost 0.
		return rA * rA + gA * gA + bA * bA;
	}

}
