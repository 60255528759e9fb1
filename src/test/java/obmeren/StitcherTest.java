/*
 * Checks Stitcher on small hand-built inputs. The seam must run from corner to corner through
 * adjacent in-range cells at the lowest total cost. The floodfill must label each pocket of EMPTY
 * cells by the border it can reach.
 */
package obmeren;

import gna.Stitcher;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class StitcherTest {

	@Test(timeout=1000)
	public void seamTakesTheCheapestDetour() {
		// Only the left column and the bottom row cost 0; every other cell costs 81.
		int[][] A = new int[4][4];
		// The only zero-cost route runs down to (2,0), then steps diagonally to (3,1), because
		// (3,0) itself costs 81, and then goes on along the bottom row to (3,3).
		int[][] B = new int[][] { { 0, 9, 9, 9 },
								  { 0, 9, 9, 9 },
								  { 0, 9, 9, 9 },
								  { 9, 0, 0, 0 } };
		List<Position> seam = new Stitcher().seam(A, B);

		Position previous = seam.get(0);
		Assert.assertTrue("De seam begint niet in (0,0)", previous.getX() == 0 && previous.getY() == 0);
		// The first position is counted as well, the same way seam includes its start in the cost.
		int cost = Util.getCost(A, B, previous);
		for (Position pos : seam.subList(1, seam.size())) {
			Assert.assertTrue(String.format("Stap %s -> %s is niet aangrenzend of buiten het bereik", previous, pos),
					Math.abs(pos.getX() - previous.getX()) <= 1 && Math.abs(pos.getY() - previous.getY()) <= 1
					&& 0 <= pos.getX() && pos.getX() < 4 && 0 <= pos.getY() && pos.getY() < 4);
			cost += Util.getCost(A, B, pos);
			previous = pos;
		}
		Assert.assertTrue("De seam eindigt niet in (3,3)", previous.getX() == 3 && previous.getY() == 3);
		Assert.assertEquals("De kost van de seam", 0, cost);
	}

	@Test(timeout=1000)
	public void floodfillFillsBorderPockets() {
		// The seam (0,0) (1,1) (0,2) (1,3) (2,3) zigzags along the top row and leaves pockets there.
		Stitch S = Stitch.SEAM, E = Stitch.EMPTY, I1 = Stitch.IMAGE1, I2 = Stitch.IMAGE2;
		Stitch[][] mask = new Stitch[][] { { S, E, S, E },
										   { E, S, E, S },
										   { E, E, E, S } };
		// (0,1) and (0,3) are walled in by SEAM cells and touch only the top row, so they become
		// IMAGE2. (1,2) is reached from the bottom row through (2,2), so it becomes IMAGE1.
		Stitch[][] expected = new Stitch[][] { { S, I2, S, I2 },
											   { I1, S, I1, S },
											   { I1, I1, I1, S } };
		new Stitcher().floodfill(mask);
		Assert.assertArrayEquals(expected, mask);
	}

}
