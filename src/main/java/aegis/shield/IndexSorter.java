package aegis.shield;

import java.util.Arrays;

public final class IndexSorter {

    private IndexSorter() {}

    /**
     * Индексы: сначала те, где isZero == true, затем остальные.
     * Внутри каждой группы - по возрастанию value
     */
    public static int[] sortedIndices(boolean[] isZero, double[] values) {
        // Arrays must have equal length, or values shorter than isZero causes an out-of-bounds
        // error; empty input gives an empty array.
        int n = isZero.length;
        Integer[] indices = new Integer[n];
        for (int i = 0; i < n; i++) indices[i] = i;

        // Boxed indices allow a comparator; the sort is stable, so equal values keep index order,
        // and NaN sorts last within its group.
        Arrays.sort(indices, (a, b) -> {
            boolean az = isZero[a];
            boolean bz = isZero[b];
            if (az != bz) return az ? -1 : 1; // ноли в начале
            return Double.compare(values[a], values[b]);
        });

        int[] result = new int[n];
        for (int i = 0; i < n; i++) result[i] = indices[i];
        return result;
    }
}
