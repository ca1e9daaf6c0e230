package ec.curve;

// sorts the reduction polynomial's middle terms into ascending order
public abstract class ReductionTermsNormalizer
{
    /**
     * Returns a new three-slot array. A single term fills slot 0 and leaves slots 1 and 2 at 0.
     * Three terms are sorted ascending: {8, 2, 5} becomes {2, 5, 8}. Equal terms are not rejected
     * and land in later branches.
     */
    static int[] normalizeReductionTerms(int[] xs)
    {
        int[] ys = new int[3];

        if (xs.length == 1)
        {
            ys[0] = xs[0];
        }
        else if (xs.length == 3)
        {
            // test for smallest term
            if ((xs[0] < xs[1]) && (xs[0] < xs[2]))
            {
                ys[0] = xs[0];

                // middle term is the smaller of 1,2
                if (xs[1] < xs[2])
                {
                    ys[1] = xs[1];
                    ys[2] = xs[2];
                }
                else
                {
                    ys[1] = xs[2];
                    ys[2] = xs[1];
                }
            }
            else if ((xs[1] < xs[2]))
            {
                // first is the smallest
                ys[0] = xs[1];

                // middle term is the smaller of 0, 2
                if (xs[0] < xs[2])
                {
                    ys[1] = xs[0];
                    ys[2] = xs[2];
                }
                else
                {
                    ys[1] = xs[2];
                    ys[2] = xs[0];
                }
            }
            else
            {
                // second is the smallest
                ys[0] = xs[2];

                // middle term is the smaller of 0, 1
                if (xs[0] < xs[1])
                {
                    ys[1] = xs[0];
                    ys[2] = xs[1];
                }
                else
                {
                    ys[1] = xs[1];
                    ys[2] = xs[0];
                }
            }
        }
        else
        {
            // Any other length, empty included, is rejected.
            throw new IllegalArgumentException("Only Trinomials and pentanomials supported");
        }

        return ys;
    }
}
