public class PointSorter {

    private static RandomSource random = new RandomSource();

    // =============
    // tools
    // ==========

    // ============================
    // quicksort with a random pivot
    // ==========================

    public static void sort(Object[] items, ItemComparator comparator) {
        sort(items, 0, items.length - 1, comparator);
    }

    public static void sort(Object[] items, int low, int high,
            ItemComparator comparator) {
        // pre: 0 <= (low to high) < items.length
        // post: elements ordered in increasing value from low to high

        // shortcut for small arrays

        if (low >= high)
            return;

        // pick a random pivot

        swap(items, low, randomPivot(low, high));

        int lastSmall = low;

        // loop from second to final element

        for (int i = low + 1; i <= high; i++) {

            // ordered comparison

            if (comparator.compare(items[i], items[low]) < 0)
            {
                swap(items, i, ++lastSmall); // increase smaller portion of
                // data
            }
        }

        swap(items, low, lastSmall); // put pivot in place

        // recursively handle two reduced groupings on either side of pivot

        sort(items, low, lastSmall - 1, comparator); // first smaller
        // group
        sort(items, lastSmall + 1, high, comparator); // second larger
        // group

    }

    private static void swap(Object[] items, int i, int j) {
        Object tempObject;

        tempObject = items[i];
        items[i] = items[j];
        items[j] = tempObject;
    }

    private static int randomPivot(int low, int high) {
        return low + random.nextInt(high - low);
    }

}
