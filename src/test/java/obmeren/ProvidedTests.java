/*
 * JUnit 4 tests that check Stitcher from the outside: the endpoints of a seam, that a seam stays
 * inside the images and costs nothing when a zero-cost path exists, how floodfill labels the two
 * sides of a seam, and the mask that stitch returns. Each test builds tiny int arrays whose values
 * only touch the blue byte, so Util.getCost reduces to the squared difference of the numbers
 * themselves. A Position's x is read as the row and y as the column, matching how getCost indexes
 * A[x][y].
 */
package obmeren;

import gna.Stitcher;

import java.util.Iterator;
import java.util.List;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Tests run in name order, so the numeric prefixes order them from seam basics to full stitching;
 * no test shares state with another.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProvidedTests {

	/**
	 * The 1000 ms timeout fails a seam search that loops or explores far too much, even on a 3x3
	 * input.
	 */
	@Test(timeout=1000)
	public void test01SeamStartStop() {
		int[][] colorsA = new int[][] { { 1, 5, 5 }, 
										{ 5, 1, 5 },
										{ 5, 5, 1 } };
		int[][] colorsB = new int[][] { { 1, 9, 9 }, 
										{ 9, 1, 9 },
										{ 9, 9, 1 } };
		String desc = "{{1,5,5},{5,1,5},{5,5,1}} en {{1,9,9},{9,1,9},{9,9,1}}";
		Stitcher sc = new Stitcher();
		// Only the endpoints are checked here; along the diagonal both images hold 1, so those
		// pixels cost 0, while each off-diagonal cell costs (5-9)^2 = 16.
		List<Position> seam = sc.seam(colorsA, colorsB);
		
		// de eerste positie is 0,0 (linksboven) en de laaste (2,2) rechtsonder
		Assert.assertTrue(String.format("Bij images %s is de eerste positie in de seam niet (0,0)", desc),
				seam.get(0).getX()==0 && seam.get(0).getY()==0);
		Assert.assertTrue(String.format("Bij images %s is de laatste positie in de seam niet (2,2)", desc),
				seam.get(seam.size()-1).getX()==2 && seam.get(seam.size()-1).getY()==2);
	}
	
	
	@Test(timeout=1000)
	public void test02SeamSimple() {
		int[][] A = new int[][] { { 1,1 }, {5,1} };
		int[][] B = new int[][] { {1,1},{9,1} };
		
		String desc = "{{1,1},{5,1}} en {{1,1},{9,1}}";

		Stitcher sc = new Stitcher();
		List<Position> seam = sc.seam(A, B);
		Iterator<Position> iter = seam.iterator();
		Position previous = iter.next();
		// The sum starts with the first position, so every pixel of the seam, both ends included,
		// adds to the cost.
		int cost = Util.getCost(A, B, previous);
		
		// de eerste positie is 0,0 (linksboven)
		Assert.assertTrue(String.format("Bij images %s is de eerste positie in de seam niet (0,0)", desc),
				previous.getX() == 0 && previous.getY() == 0);
		int ix = 1;
		// x is bounded by the row count A.length and y by the row width A[0].length, since getCost
		// reads A[x][y].
		while (iter.hasNext()) {
			Position pos = iter.next();
			// x-coordinaat moet value in range 0..xSize-1 zijn
			Assert.assertTrue(String.format("Bij images %s is in de seam stap %d: %s -> %s de x-coordinaat out of range.", desc, ix, previous, pos),
					0<=pos.getX() && pos.getX() < A.length);
			// y-coordinaat moet value in range 0..ySize-1 zijn
			Assert.assertTrue(String.format("Bij images %s is in de seam stap %d: %s -> %s de y-coordinaat out of range.", desc, ix, previous, pos),
					0<=pos.getY() && pos.getY() < A[0].length);
			cost += Util.getCost(A, B, pos);
			previous = pos;
			ix++;
		}
		Assert.assertTrue(String.format("Bij images %s is de laatste positie in de seam niet (1,1)", desc),
				previous.getX() == 1 && previous.getY() == 1);		
		// Only (1,0) differs between the images, costing (5-9)^2 = 16, so a seam sums to 0 exactly
		// when it avoids that cell.
		Assert.assertTrue(String.format("De kost van je seam op %s is %d terwijl dit %d moet zijn.", desc, cost, 0),
				0 == cost);		
	}

	@Test(timeout=1000)
	public void test03FloodfillSimple() {
		Stitch[][] mask = new Stitch[][] {
				{Stitch.SEAM, Stitch.EMPTY},
				{Stitch.EMPTY, Stitch.SEAM },
		};
		String desc = "{{Stitch.SEAM, Stitch.EMPTY}, {Stitch.EMPTY, Stitch.SEAM}}";
		String expected = "{{Stitch.SEAM, Stitch.IMAGE2}, {Stitch.IMAGE1, Stitch.SEAM}}";
		Stitcher sc = new Stitcher();
		// floodfill works on the mask in place; with the seam on the diagonal, the cell below it
		// must become IMAGE1 and the one above it IMAGE2.
		sc.floodfill(mask);
		Assert.assertTrue(String.format("Floodfill op mask=%s moet %s zijn. Bij jou klopt mask[0][0] niet.", desc, expected),
				mask[0][0]==Stitch.SEAM);
		Assert.assertTrue(String.format("Floodfill op mask=%s moet %s zijn. Bij jou klopt mask[0][1] niet.", desc, expected),
				mask[0][1]==Stitch.IMAGE2);
		Assert.assertTrue(String.format("Floodfill op mask=%s moet %s zijn. Bij jou klopt mask[1][0] niet.", desc, expected),
				mask[1][0]==Stitch.IMAGE1);
		Assert.assertTrue(String.format("Floodfill op mask=%s moet %s zijn. Bij jou klopt mask[1][1] niet.", desc, expected),
				mask[1][1]==Stitch.SEAM);		
	}

	@Test(timeout=1000)
	public void test04StitchSimple() {
		int[][] A = new int[][] { { 1,1 }, {50,1} };
		int[][] B = new int[][] { {1,1},{99,1} };
		
		String desc = "{{1,1}, {50,1}} en {{1,1}, {99,1}}";
		Stitcher sc = new Stitcher();

		// Here (1,0) costs (50-99)^2 = 2401 while the diagonal cells cost 0; the expected mask
		// keeps only (0,0) and (1,1) as SEAM, so the seam steps diagonally and the rest is filled
		// as in the floodfill test.
		Stitch[][] stitching = sc.stitch(A,B);
		Assert.assertTrue(String.format("Je stitch op %s geeft een mask met mask[0][0]=%s terwijl dit %s moet zijn.", desc, stitching[0][0], Stitch.SEAM),
				stitching[0][0] == Stitch.SEAM);
		Assert.assertTrue(String.format("Je stitch op %s geeft een mask met mask[0][1]=%s terwijl dit %s moet zijn.", desc, stitching[0][1], Stitch.IMAGE2),
				stitching[0][1] == Stitch.IMAGE2);
		Assert.assertTrue(String.format("Je stitch op %s geeft een mask met mask[1][0]=%s terwijl dit %s moet zijn.", desc, stitching[1][0], Stitch.IMAGE1),
				stitching[1][0] == Stitch.IMAGE1);
		Assert.assertTrue(String.format("Je stitch op %s geeft een mask met mask[1][1]=%s terwijl dit %s moet zijn.", desc, stitching[1][1], Stitch.SEAM),
				stitching[1][1] == Stitch.SEAM);
	}
	
}
