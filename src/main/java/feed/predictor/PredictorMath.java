package feed.predictor;

import app.predictor.PredictorBase;
import app.predictor.PredictorResponsesBase;

/**
 * Static helpers for predictor percentages and for deciding whether a response leads.
 */
abstract public class PredictorMath {

	static public String formatPercent(int percentage) {
		return percentage + "%";
	}

	static public int percentOf(int votes, int total) {
		// Divides as float, then rounds; for example, 1 vote of 3 gives 33 and 2 of 3 gives 67. A
		// total of 0 gives 0 for 0 votes, and Integer.MAX_VALUE otherwise.
		return Math.round(votes / (float) total * 100);
	}

	static public boolean isPredictionLeading(PredictorBase predictor, PredictorResponsesBase response) {
		return predictor.getGame().isHome() && response.getScoreMtl() > response.getScoreOpp()
				|| !predictor.getGame().isHome() && response.getScoreOpp() > response.getScoreMtl();
	}
}
