package gna;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

import obmeren.Position;
import obmeren.Stitch;
import obmeren.Util;

/**
 * Zoekt de goedkoopste seam door twee afbeeldingen en verdeelt de afbeelding langs die seam.
 */
public class Stitcher {

	/**
	 * Returns the cheapest seam through two images of the same size: a path of positions from
	 * (0, 0) to (rows-1, columns-1) in which each position is one of the 8 neighbours of the one
	 * before it. Its cost is the sum of Util.getCost over all its positions, the first one included.
	 * 
	 * @param image1 The first image, pixels [row][column].
	 * @param image2 The second image, pixels [row][column].
	 * @return The positions of the seam, from (0, 0) to the opposite corner.
	 * @requires image1 != null and image2 != null and both are images of the same size
	 */
	public List<Position> seam(int[][] image1, int[][] image2) {
		int rows = image1.length;
		int cols = image1[0].length;
		// Index of the bottom-right pixel. For a 1 by 1 image it is 0, so the walk back adds
		// nothing and the seam is the single corner.
		int end = rows * cols - 1;

		// Dijkstra over the pixels, numbered row by row: dist holds the cost of the cheapest path
		// found so far to a pixel, its own cost included, and previous the pixel before it.
		long[] dist = new long[rows * cols];
		int[] previous = new int[rows * cols];
		// Long.MAX_VALUE marks pixels not reached yet. Dijkstra gives the cheapest path only while
		// Util.getCost is never negative.
		Arrays.fill(dist, Long.MAX_VALUE);
		dist[0] = Util.getCost(image1, image2, new Position(0, 0));
		// Entries are {cost, index}. Outdated entries are not removed but skipped when polled.
		PriorityQueue<long[]> queue = new PriorityQueue<>((a, b) -> Long.compare(a[0], b[0]));
		queue.add(new long[] { dist[0], 0 });

		while (!queue.isEmpty()) {
			long[] entry = queue.poll();
			int index = (int) entry[1];
			// Skip entries of pixels that were reached more cheaply since.
			if (entry[0] > dist[index]) {
				continue;
			}
			if (index == end) {
				break;
			}
			int x = index / cols;
			int y = index % cols;
			for (int nx = Math.max(x - 1, 0); nx <= Math.min(x + 1, rows - 1); nx++) {
				for (int ny = Math.max(y - 1, 0); ny <= Math.min(y + 1, cols - 1); ny++) {
					int next = nx * cols + ny;
					long cost = entry[0] + Util.getCost(image1, image2, new Position(nx, ny));
					// Strict less-than keeps the first predecessor on ties. In a 2 by 2 grid,
					// (1,1) is reached straight from (0,0), so the diagonal wins over an equally
					// cheap path through (0,1).
					if (cost < dist[next]) {
						dist[next] = cost;
						previous[next] = index;
						queue.add(new long[] { cost, next });
					}
				}
			}
		}

		LinkedList<Position> seam = new LinkedList<>();
		// previous[0] is never set, so the walk stops on reaching index 0 and (0,0) is added after
		// the loop.
		for (int index = end; index != 0; index = previous[index]) {
			seam.addFirst(new Position(index / cols, index % cols));
		}
		seam.addFirst(new Position(0, 0));
		return seam;
	}

	/**
	 * Fills the EMPTY cells of the given mask in place: those on the lower-left side of the seam,
	 * reachable through EMPTY cells from the left column or the bottom row, become IMAGE1; those on
	 * the upper-right side, reachable from the top row or the right column, become IMAGE2.
	 * 
	 * @param mask The mask, with SEAM on the seam and EMPTY elsewhere.
	 * @requires mask != null and the seam in mask runs from (0, 0) to the opposite corner
	 */
	public void floodfill(Stitch[][] mask) {
		int rows = mask.length;
		int cols = mask[0].length;
		Deque<Position> image1 = new ArrayDeque<>();
		Deque<Position> image2 = new ArrayDeque<>();
		// The lower-left border seeds IMAGE1 and the upper-right border seeds IMAGE2. The two
		// corners lie on the seam and are skipped.
		for (int x = 0; x < rows; x++) {
			image1.push(new Position(x, 0));
			image2.push(new Position(x, cols - 1));
		}
		for (int y = 0; y < cols; y++) {
			image1.push(new Position(rows - 1, y));
			image2.push(new Position(0, y));
		}
		// fill steps only up, down, left and right, so it cannot slip through a diagonal step of
		// the seam.
		fill(mask, image1, Stitch.IMAGE1);
		fill(mask, image2, Stitch.IMAGE2);
	}

	/**
	 * Gives value to every EMPTY cell reachable from the positions on the stack through EMPTY
	 * cells by steps up, down, left and right.
	 */
	private static void fill(Stitch[][] mask, Deque<Position> stack, Stitch value) {
		while (!stack.isEmpty()) {
			Position p = stack.pop();
			int x = p.getX();
			int y = p.getY();
			if (x < 0 || x >= mask.length || y < 0 || y >= mask[0].length || mask[x][y] != Stitch.EMPTY) {
				continue;
			}
			mask[x][y] = value;
			stack.push(new Position(x - 1, y));
			stack.push(new Position(x + 1, y));
			stack.push(new Position(x, y - 1));
			stack.push(new Position(x, y + 1));
		}
	}

	/**
	 * Returns the mask of two images of the same size: SEAM on the cheapest seam, IMAGE1 on its
	 * lower-left side and IMAGE2 on its upper-right side.
	 * 
	 * @param image1 The first image, pixels [row][column].
	 * @param image2 The second image, pixels [row][column].
	 * @return A new mask of the images' size.
	 * @requires image1 != null and image2 != null and both are images of the same size
	 */
	public Stitch[][] stitch(int[][] image1, int[][] image2) {
		Stitch[][] mask = new Stitch[image1.length][image1[0].length];
		for (Stitch[] row : mask) {
			Arrays.fill(row, Stitch.EMPTY);
		}
		for (Position p : seam(image1, image2)) {
			mask[p.getX()][p.getY()] = Stitch.SEAM;
		}
		floodfill(mask);
		return mask;
	}

}
