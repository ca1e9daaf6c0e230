package app.model;

import androidx.databinding.Observable;

import action.Action;
import app.model.state.TextModel;

/**
 * A fixed row of a label, a title and the action its tap runs; QuizFlow builds one for each
 * answer of a question. The values never change, so property callbacks are not kept.
 */
public class TitleItemImpl implements TitleItem {
    private final TextModel titleLabel;
    private final TextModel title;
    private final Action action;

    public TitleItemImpl(TextModel titleLabel, TextModel title, Action action) {
        this.titleLabel = titleLabel;
        this.title = title;
        this.action = action;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public TextModel getTitleLabel() {
        return titleLabel;
    }

    @Override
    public TextModel getTitle() {
        return title;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }
}
