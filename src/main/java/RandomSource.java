import java.util.Random;

public class RandomSource extends Random {

    // seeded from the clock
    public RandomSource() {
        super();
    }

    // equal seeds give equal sequences
    public RandomSource(int[] seeds) {
        super(fold(seeds));
    }

    private static long fold(int[] seeds) {
        long seed = 0;
        for (int i = 0; i < seeds.length; i++) {
            // Order matters: {1, 2} folds to 33 but {2, 1} folds to 63.
            seed = seed * 31 + seeds[i];
        }
        return seed;
    }
}
