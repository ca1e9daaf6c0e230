/*
 * Marks bindable models that serve as prediction cards, adding no members of its own.
 */
package app.prediction;

import bindable.BindableModel;

public interface PredictionCard extends BindableModel {
}
