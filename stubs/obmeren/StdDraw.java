/*
 * Stand-in for the StdDraw drawing library, which the project does not hold: a small working
 * replacement in plain AWT/Swing with only the members that Util calls.
 */
package obmeren;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Tekent afbeeldingen in een venster, in gebruikerscoordinaten met y naar boven.
 */
public final class StdDraw {

	private static BufferedImage canvas;
	private static JLabel label;
	private static double xmin = 0, xmax = 1, ymin = 0, ymax = 1;

	private StdDraw() {
	}

	/**
	 * Returns an image of the given pixels.
	 * 
	 * @param pixels The pixels in the form 0xAARRGGBB, stored row by row.
	 * @param width The number of columns.
	 * @param height The number of rows.
	 * @return The image.
	 * @requires pixels != null and pixels.length == width * height
	 */
	public static Image getImage(int[] pixels, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return image;
	}

	/**
	 * Opens a window whose white drawing area has the given size; closing it ends the program.
	 * 
	 * @param width The width of the drawing area in pixels.
	 * @param height The height of the drawing area in pixels.
	 */
	public static void setCanvasSize(int width, int height) {
		canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = canvas.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.dispose();
		label = new JLabel(new ImageIcon(canvas));
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setContentPane(label);
		frame.setResizable(false);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Sets the user coordinates of the left and right edges of the drawing area.
	 */
	public static void setXscale(double min, double max) {
		xmin = min;
		xmax = max;
	}

	/**
	 * Sets the user coordinates of the bottom and top edges of the drawing area.
	 */
	public static void setYscale(double min, double max) {
		ymin = min;
		ymax = max;
	}

	/**
	 * Draws the image centred at (x, y) in user coordinates and shows it.
	 * 
	 * @param x The x coordinate of the centre.
	 * @param y The y coordinate of the centre.
	 * @param image The image.
	 * @param s Not used.
	 * @requires setCanvasSize was called and image != null
	 */
	public static void picture(double x, double y, Image image, String s) {
		double px = (x - xmin) / (xmax - xmin) * canvas.getWidth();
		double py = (ymax - y) / (ymax - ymin) * canvas.getHeight();
		Graphics2D g = canvas.createGraphics();
		g.drawImage(image, (int) Math.round(px - image.getWidth(null) / 2.0),
				(int) Math.round(py - image.getHeight(null) / 2.0), null);
		g.dispose();
		label.repaint();
	}

}
