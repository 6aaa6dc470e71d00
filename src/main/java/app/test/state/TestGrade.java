package app.test.state;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import dev.talladex.trafficcoderu.R;

/**
 * Result grade of a test, declared from worst to best. Each constant pairs a Material sentiment
 * icon with title and subtitle string resource ids for the results display.
 */
public enum TestGrade {

    /**
     * titleRes and subtitleRes are Android resource ids that must be resolved against resources,
     * not text; ordinal order runs from BAD up to EXCELLENT.
     */
    BAD(GoogleMaterial.Icon.gmd_sentiment_very_dissatisfied, R.string.title_test_results_grade_bad, R.string.subtitle_test_results_grade_bad),
    A_BIT_BELOW_THE_BAR(GoogleMaterial.Icon.gmd_sentiment_dissatisfied, R.string.title_test_results_grade_a_bit_below_the_bar, R.string.subtitle_test_results_grade_a_bit_below_the_bar),
    GOOD(GoogleMaterial.Icon.gmd_sentiment_satisfied, R.string.title_test_results_grade_good, R.string.subtitle_test_results_grade_good),
    EXCELLENT(GoogleMaterial.Icon.gmd_sentiment_very_satisfied, R.string.title_test_results_grade_excellent, R.string.subtitle_test_results_grade_excellent);

    public final IIcon icon;
    public final int titleRes;
    public final int subtitleRes;

    TestGrade(IIcon icon, int titleRes, int subtitleRes) {
        this.icon = icon;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }
}
