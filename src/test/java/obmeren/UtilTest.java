/*
 * Exercises Util's cost and image reading. The cost ignores alpha. Images are read back as
 * [row][column] with alpha 0xff. A missing or non-image source gives null.
 */
package obmeren;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void getCostSumsSquaredColourDifferencesWithoutAlpha() {
		// Red 0x10 against 0x30, green 0x20 against 0x21, blue equal, alpha differs.
		int[][] A = new int[][] { { 0xff102030 } };
		int[][] B = new int[][] { { 0x00302130 } };
		// Red differs by 0x20 = 32, green by 1 and blue by 0, so 32*32 + 1*1 = 1025. The alpha
		// difference adds nothing.
		Assert.assertEquals(32 * 32 + 1, Util.getCost(A, B, new Position(0, 0)));
	}

	@Test
	public void readImageGivesRowsOfColumns() throws Exception {
		// BufferedImage takes the width first, so the array read back should hold 2 rows of 3
		// columns. setRGB takes the column first.
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(2, 0, 0x00ff00);
		image.setRGB(0, 1, 0x0000ff);
		File file = folder.newFile("image.png");
		ImageIO.write(image, "png", file);

		int[][] p = Util.readImage(file.getPath());
		Assert.assertEquals(2, p.length);
		Assert.assertEquals(3, p[0].length);
		// TYPE_INT_RGB stores no alpha, so pixels read back with alpha 0xff, and a pixel never set
		// reads as black.
		Assert.assertEquals(0xff00ff00, p[0][2]);
		Assert.assertEquals(0xff0000ff, p[1][0]);
		Assert.assertEquals(0xff000000, p[1][2]);
	}

	@Test
	public void readingWhatIsNoImageGivesNull() throws Exception {
		// A missing file, a text file and a missing resource must each give null rather than
		// throw.
		Assert.assertNull(Util.readImage(new File(folder.getRoot(), "missing.png").getPath()));
		File text = folder.newFile("text.png");
		Files.writeString(text.toPath(), "geen afbeelding");
		Assert.assertNull(Util.readImage(text.getPath()));
		Assert.assertNull(Util.readImageResource("missing.png"));
	}

	@Test
	public void readImageResourceReadsFromThePackage() {
		// tiny.png is one row: red, then blue.
		int[][] p = Util.readImageResource("tiny.png");
		Assert.assertArrayEquals(new int[][] { { 0xffff0000, 0xff0000ff } }, p);
	}

}
