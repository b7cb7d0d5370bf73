public class PointSorter {

    private static RandomSource random = new RandomSource();

    // =============
    // tools
    // ==========

    // ============================
    // quicksort with a random pivot
    // ==========================

    public static void sort(Object[] pointPairs, ItemComparator comparator) {
        _sort(pointPairs, 0, pointPairs.length - 1, comparator);
    }

    public static void _sort(Object[] pointPairs, int number1, int number2,
            ItemComparator comparator) {
        // pre: 0 <= (number1 to number2) < A.length
        // post: elements ordered in increasing value from number1 to number2

        // shortcut for small arrays

        if (number1 >= number2)
            return;

        // pick a random pivot

        swap(pointPairs, number1, randomPivot(number1, number2));

        int last_big = number1;

        // loop from second to final element

        for (int i = number1 + 1; i <= number2; i++) {

            // ordered comparison

            if (comparator.compare(pointPairs[i], pointPairs[number1]) < 0)
            {
                swap(pointPairs, i, ++last_big); // increase smaller portion of
                // data
            }
        }

        swap(pointPairs, number1, last_big); // put pivot in place

        // recursively handle two reduced groupings on either side of pivot

        _sort(pointPairs, number1, last_big - 1, comparator); // first smaller
        // group
        _sort(pointPairs, last_big + 1, number2, comparator); // second larger
        // group

    }

    private static void swap(Object[] pointPairs, int i, int j) {
        Object tempObject;

        tempObject = pointPairs[i];
        pointPairs[i] = pointPairs[j];
        pointPairs[j] = tempObject;
    }

    private static int randomPivot(int number1, int number2) {
        return number1 + random.nextInt(number2 - number1);
    }

}
