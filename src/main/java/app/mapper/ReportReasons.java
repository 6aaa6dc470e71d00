package app.mapper;

import dev.talladex.trafficcoderu.R;

import java.util.HashMap;

public abstract class ReportReasons {
    public static final ReportReasons INSTANCE = null;
    public static final HashMap<String, Integer> reasonTitles;

    static {
        // Maps each reason code to its title string resource. The array size must equal the number
        // of pairs filled below, or hashMapOf receives a null entry.
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        Integer incorrectAnswer = R.string.title_report_reason_incorrect_answer;
        pairs[0] = new kotlin.Pair<>("incorrect_answer", incorrectAnswer);
        Integer otherIssue = R.string.title_report_reason_other_issue;
        pairs[1] = new kotlin.Pair<>("other_issue", otherIssue);
        Integer typo = R.string.title_report_reason_typo;
        pairs[2] = new kotlin.Pair<>("typo", typo);
        reasonTitles = kotlin.collections.MapsKt.hashMapOf(pairs);
    }
}
