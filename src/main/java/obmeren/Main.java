package obmeren;

import gna.Stitcher;

/**
 * Het programma: leest twee afbeeldingen, naait ze langs de goedkoopste seam aan elkaar en toont
 * het resultaat.
 */
public class Main {

	/**
	 * Stitches the two image files named in args and shows the stitched picture in a window.
	 * 
	 * @param args The file names of the first and the second image, of the same size.
	 */
	public static void main(String[] args) {
		if (args.length != 2) {
			System.err.println("Usage: java obmeren.Main image1 image2");
			return;
		}
		int[][] image1 = Util.readImage(args[0]);
		int[][] image2 = Util.readImage(args[1]);
		// readImage gives null for a missing or unreadable file. The program then ends without a
		// message of its own.
		if (image1 == null || image2 == null) {
			return;
		}

		Stitch[][] mask = new Stitcher().stitch(image1, image2);
		int[][] stitched = new int[image1.length][image1[0].length];
		for (int x = 0; x < stitched.length; x++) {
			for (int y = 0; y < stitched[x].length; y++) {
				// SEAM cells take image1's pixel as well.
				stitched[x][y] = mask[x][y] == Stitch.IMAGE2 ? image2[x][y] : image1[x][y];
			}
		}
		Util.displayImage(stitched);
	}

}
