/*
 * Builds a choice of either kind, writing its type and content into the inherited property store,
 * and gives list diffing an id plus a content comparison. The id kept in a final field backs
 * getDiffId, while isSameAs compares only the displayed visuals of two items.
 */
package app.button2;

import app.button.DiffItem;
import app.ui.scoring.SelectableRow;
import app.deeplink2.ObjectUtils;

public class ChoiceItem extends AbstractChoice implements DiffItem {
    private final String answerId;

    public ChoiceItem(QuestionStyles simpleChoice) {
        setType(ChoiceType.SIMPLE_CHOICE);
        setSimpleChoice(simpleChoice);
        // No id is given, so the diff id is the fixed "-1" and the answerId property is not set;
        // every simple choice built this way shares that diff id.
        this.answerId = "-1";
    }

    ChoiceItem(QuestionStyles simpleChoiceWithId, String answerId) {
        setType(ChoiceType.SIMPLE_CHOICE);
        setSimpleChoice(simpleChoiceWithId);
        setAnswerId(answerId);
        // Field and property hold the same id here, so getDiffId() and getAnswerId() agree.
        this.answerId = answerId;
    }

    public ChoiceItem(SelectableRow playerChoice) {
        setType(ChoiceType.PLAYER);
        setPlayerChoice(playerChoice);
        // The diff id is the row number's toString(), and the answerId property is not set; a null
        // row throws NullPointerException on this line.
        this.answerId = playerChoice.getNumber().toString();
    }

    ChoiceItem(SelectableRow playerChoiceWithId, String answerId) {
        setType(ChoiceType.PLAYER);
        setPlayerChoice(playerChoiceWithId);
        setAnswerId(answerId);
        this.answerId = answerId;
    }

    public String getDiffId() {
        return answerId;
    }

    /**
     * Compares visible content only, never ids. Colors are compared by int value and the other
     * parts with ObjectUtils.areEqual. Player rows ignore background; simple choices compare
     * highlight, icon, stroke and text color.
     */
    @Override
    public boolean isSameAs(DiffItem item) {
        // Null or any other DiffItem type is never the same content.
        if (!(item instanceof ChoiceItem)) {
            return false;
        }
        ChoiceItem choice = (ChoiceItem) item;
        if (this.getType() == ChoiceType.PLAYER) {
            return this.getPlayerChoice().getHighlightedColor().getIntValue() == choice.getPlayerChoice().getHighlightedColor().getIntValue()
                    && ObjectUtils.areEqual(this.getPlayerChoice().getImage().getUrl(), choice.getPlayerChoice().getImage().getUrl())
                    && ObjectUtils.areEqual(this.getPlayerChoice().getName().getText(), choice.getPlayerChoice().getName().getText())
                    && ObjectUtils.areEqual(this.getPlayerChoice().getNumber().getText(), choice.getPlayerChoice().getNumber().getText())
                    && ObjectUtils.areEqual(this.getPlayerChoice().getSpecialIcon().getImageResource(), choice.getPlayerChoice().getSpecialIcon().getImageResource())
                    && this.getPlayerChoice().getStrokeColor().getIntValue() == choice.getPlayerChoice().getStrokeColor().getIntValue();
        }
        // Only these four style values decide the result for simple choices; a player choice has
        // already returned above.
        return (this.getType() == ChoiceType.SIMPLE_CHOICE)
                && this.getSimpleChoice().getHighlightedColor().getIntValue() == choice.getSimpleChoice().getHighlightedColor().getIntValue()
                && ObjectUtils.areEqual(this.getSimpleChoice().getSpecialIcon().getImageResource(), choice.getSimpleChoice().getSpecialIcon().getImageResource())
                && this.getSimpleChoice().getStrokeColor().getIntValue() == choice.getSimpleChoice().getStrokeColor().getIntValue()
                && this.getSimpleChoice().getTextColor().getIntValue() == choice.getSimpleChoice().getTextColor().getIntValue();
    }
}
