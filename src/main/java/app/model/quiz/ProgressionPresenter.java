/*
 * Progress bar model that starts hidden at zero and then fills its label, value and tier from
 * counts.
 */
package app.model.quiz;

import te.ComponentFactory;

public class ProgressionPresenter extends ProgressionViewModel {

    ProgressionPresenter() {
        // The int 0 widens to the double parameter, so 0.0 is stored, which matches the Double
        // cast in getProgressionValue.
        edit()
                .withLoading(ComponentFactory.createNegatedState(true))
                .withLabel(ComponentFactory.createTextStyleTrue(""))
                .withProgressionValue(0)
                .withTier(ChallengeTier.CLASSIC)
                .withIsHidden(true)
                .apply();
    }

    @Override
    public void setProgress(int count, int total) {
        setLabel(ComponentFactory.createTextStyle(count + "/" + total));
        // Example: count 3 and total 4 give the label "3/4" and the value 0.75. The float quotient
        // widens to double, and a total of 0 yields Infinity or NaN.
        setProgressionValue((float) count / total);
        setLoading(ComponentFactory.createNegatedState(false));
    }

    @Override
    public void setTierAndProgress(ChallengeTier tier, int count, int total) {
        setTier(tier);
        setProgress(count, total);
        setIsHidden(false);
    }

    @Override
    public void setHidden(boolean value) {
        setIsHidden(value);
    }
}
