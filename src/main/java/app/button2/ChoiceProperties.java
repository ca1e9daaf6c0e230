/*
 * Declares the four field keys under which AbstractChoice stores its type, player row, simple
 * style and answer id, and registers them with DirtyTrackedModel for a given choice instance.
 */
package app.button2;

import app.ui.scoring.SelectableRow;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChoiceProperties extends DirtyTrackedModel {

    /**
    * Type field
    */
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", ChoiceType.class);
    /**
    * PlayerChoice field
    */
    public static final NamedFieldKey playerChoice = new NamedFieldKey("playerChoice", "getPlayerChoice", "setPlayerChoice", SelectableRow.class);
    /**
    * SimpleChoice field
    */
    public static final NamedFieldKey simpleChoice = new NamedFieldKey("simpleChoice", "getSimpleChoice", "setSimpleChoice", QuestionStyles.class);
    /**
    * AnswerId field
    */
    public static final NamedFieldKey answerId = new NamedFieldKey("answerId", "getAnswerId", "setAnswerId", String.class);

    /**
     * This list decides which keys DirtyTrackedModel receives and in what order; a key added above
     * but left out here is not passed on.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                type,
                playerChoice,
                simpleChoice,
                answerId
            ));

    /**
     * Any AbstractChoice subclass, such as ChoiceItem, can be passed as the tracked instance.
     */
    public ChoiceProperties(AbstractChoice instance, boolean isDirty, boolean isNewInstance) {
        super(instance, isDirty, isNewInstance, propertyFields);
    }
}
