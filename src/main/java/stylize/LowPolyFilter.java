/*
 * Turns a bitmap into flat-coloured triangles. gridPoints lays out jittered points, triangulate
 * builds a Delaunay mesh by inserting them one by one, and apply2 colours each triangle from the
 * pixel at its centroid through fill. Colours are sampled from the untouched pixel array and
 * written to a separate copy, so triangle order matters only where two fills share a border pixel.
 */
package stylize;

import android.graphics.Bitmap;

import filter.BaseImageFilter;
import image.effect.ImageFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Low poly: a jittered grid of points (size * 3 cells along the shorter side) is Delaunay
 * triangulated and each triangle is filled with the colour under its centroid. Alpha stays per
 * pixel, so transparent areas keep their outline. The jitter is seeded by the image size, so the
 * same image always gives the same mesh.
 */
public final class LowPolyFilter
  extends BaseImageFilter
  implements ImageFilter
{
  public LowPolyFilter(int size)
  {
    super(size);
  }

  @Override
  public final Bitmap apply2(Bitmap bitmap)
  {
    // Works on a mutable ARGB_8888 copy, so the caller's bitmap is left as it was.
    Bitmap bitMap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    int w = bitMap.getWidth();
    int h = bitMap.getHeight();
    int[] pixels = new int[w * h];
    bitMap.getPixels(pixels, 0, w, 0, 0, w, h);
    // An image thinner than 2 pixels has no room for a grid and comes back as an unchanged copy.
    if (w < 2 || h < 2) {
      return bitMap;
    }
    double[][] points = gridPoints(w, h);
    List<int[]> triangles = triangulate(points);
    // Pixels that no triangle reaches keep their original value.
    int[] newPixels = pixels.clone();
    for (int[] t : triangles) {
      double[] p0 = points[t[0]], p1 = points[t[1]], p2 = points[t[2]];
      int cx = (int) Math.round((p0[0] + p1[0] + p2[0]) / 3);
      int cy = (int) Math.round((p0[1] + p1[1] + p2[1]) / 3);
      // The centroid is clamped into the image and alpha is masked off, since fill keeps each
      // pixel's own alpha.
      int color = pixels[Math.min(h - 1, Math.max(0, cy)) * w + Math.min(w - 1, Math.max(0, cx))] & 0xFFFFFF;
      fill(p0, p1, p2, color, pixels, newPixels, w, h);
    }
    bitMap.setPixels(newPixels, 0, w, 0, 0, w, h);
    return bitMap;
  }

  private double[][] gridPoints(int w, int h)
  {
    int cells = Math.max(1, size * 3);
    // Example: size 2 gives 6 cells; a 120x60 image gets cell 10, nx = round(11.9) = 12 and ny =
    // round(5.9) = 6, so 13x7 = 91 points; the floor of 2 keeps the grid sparse on tiny images.
    double cell = Math.max(2.0, Math.min(w, h) / (double) cells);
    int nx = Math.max(1, (int) Math.round((w - 1) / cell));
    int ny = Math.max(1, (int) Math.round((h - 1) / cell));
    double sx = (w - 1) / (double) nx;
    double sy = (h - 1) / (double) ny;
    Random random = new Random(w * 31L + h);
    double[][] points = new double[(nx + 1) * (ny + 1)][];
    int n = 0;
    for (int j = 0; j <= ny; j++) {
      for (int i = 0; i <= nx; i++) {
        double x = i * sx;
        double y = j * sy;
        // Border points move only along their edge, so the mesh always covers the whole image.
        if (i > 0 && i < nx) x += (random.nextDouble() - 0.5) * sx * 0.7;
        if (j > 0 && j < ny) y += (random.nextDouble() - 0.5) * sy * 0.7;
        points[n++] = new double[]{x, y};
      }
    }
    return points;
  }

  /**
   * Bowyer-Watson triangulation; the returned triangles index into points.
   */
  private static List<int[]> triangulate(double[][] points)
  {
    int n = points.length;
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (double[] p : points) {
      minX = Math.min(minX, p[0]);
      minY = Math.min(minY, p[1]);
      maxX = Math.max(maxX, p[0]);
      maxY = Math.max(maxY, p[1]);
    }
    // The added triangle reaches 20 times the point spread plus 1 from the centre, so every point
    // lies well inside it even when all points coincide.
    double d = Math.max(maxX - minX, maxY - minY) * 20 + 1;
    double midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
    double[][] all = new double[n + 3][];
    System.arraycopy(points, 0, all, 0, n);
    all[n] = new double[]{midX - d, midY - d};
    all[n + 1] = new double[]{midX + d, midY - d};
    all[n + 2] = new double[]{midX, midY + d};
    List<double[]> circles = new ArrayList<>();
    List<int[]> triangles = new ArrayList<>();
    addTriangle(all, triangles, circles, n, n + 1, n + 2);
    for (int p = 0; p < n; p++) {
      double x = all[p][0], y = all[p][1];
      Map<Long, int[]> edges = new HashMap<>();
      // Runs backwards because a removed triangle is replaced by the last one, which has then
      // already been tested.
      for (int t = triangles.size() - 1; t >= 0; t--) {
        double[] c = circles.get(t);
        double dx = x - c[0], dy = y - c[1];
        // c[2] holds the squared radius; a point on the circle counts as inside.
        if (dx * dx + dy * dy <= c[2]) {
          int[] tri = triangles.get(t);
          for (int e = 0; e < 3; e++) {
            int a = tri[e], b = tri[(e + 1) % 3];
            // Packs the smaller index high so both directions of an edge share a key: (5, 3) and
            // (3, 5) both give 3 << 32 | 5.
            long key = a < b ? ((long) a << 32) | b : ((long) b << 32) | a;
            // An edge shared by two removed triangles is inside the hole and is dropped.
            if (edges.remove(key) == null) edges.put(key, new int[]{a, b});
          }
          int last = triangles.size() - 1;
          triangles.set(t, triangles.get(last));
          circles.set(t, circles.get(last));
          triangles.remove(last);
          circles.remove(last);
        }
      }
      for (int[] edge : edges.values()) {
        addTriangle(all, triangles, circles, edge[0], edge[1], p);
      }
    }
    List<int[]> result = new ArrayList<>();
    for (int[] tri : triangles) {
      // Drops triangles that use a vertex of the added outer triangle, whose indices are n and
      // above.
      if (tri[0] < n && tri[1] < n && tri[2] < n) result.add(tri);
    }
    return result;
  }

  private static void addTriangle(double[][] all, List<int[]> triangles, List<double[]> circles, int a, int b, int c)
  {
    double ax = all[a][0], ay = all[a][1], bx = all[b][0], by = all[b][1], cx = all[c][0], cy = all[c][1];
    double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
    double ux, uy;
    // Collinear points have no circumcentre, so the centroid stands in as the centre.
    if (d == 0) {
      ux = (ax + bx + cx) / 3;
      uy = (ay + by + cy) / 3;
    } else {
      double a2 = ax * ax + ay * ay, b2 = bx * bx + by * by, c2 = cx * cx + cy * cy;
      ux = (a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / d;
      uy = (a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / d;
    }
    double rx = ax - ux, ry = ay - uy;
    triangles.add(new int[]{a, b, c});
    circles.add(new double[]{ux, uy, rx * rx + ry * ry});
  }

  /**
   * Fills the pixels whose centres lie in the triangle; edges count as inside.
   */
  private static void fill(double[] p0, double[] p1, double[] p2, int color, int[] src, int[] dst, int w, int h)
  {
    double area = (p1[0] - p0[0]) * (p2[1] - p0[1]) - (p2[0] - p0[0]) * (p1[1] - p0[1]);
    // A degenerate triangle covers nothing; a negative area means the other winding, so swapping
    // two vertices makes all three edge tests positive inside.
    if (area == 0) return;
    if (area < 0) {
      double[] t = p1;
      p1 = p2;
      p2 = t;
    }
    int x0 = Math.max(0, (int) Math.floor(Math.min(p0[0], Math.min(p1[0], p2[0]))));
    int x1 = Math.min(w - 1, (int) Math.ceil(Math.max(p0[0], Math.max(p1[0], p2[0]))));
    int y0 = Math.max(0, (int) Math.floor(Math.min(p0[1], Math.min(p1[1], p2[1]))));
    int y1 = Math.min(h - 1, (int) Math.ceil(Math.max(p0[1], Math.max(p1[1], p2[1]))));
    // The slight negative tolerance keeps pixels lying exactly on an edge from being lost to
    // rounding.
    final double eps = -1e-9;
    for (int y = y0; y <= y1; y++) {
      for (int x = x0; x <= x1; x++) {
        if (edge(p0, p1, x, y) >= eps && edge(p1, p2, x, y) >= eps && edge(p2, p0, x, y) >= eps) {
          int i = y * w + x;
          dst[i] = (src[i] & 0xFF000000) | color;
        }
      }
    }
  }

  private static double edge(double[] a, double[] b, double x, double y)
  {
    // Twice the signed area of a, b and the point: zero on the line through a and b, with the sign
    // giving the side.
    return (b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]);
  }

  @Override
  public final String toString()
  {
    return "Stylize/Low Poly...";
  }
}
