/*
 * Read-only view of one post-game question set: its id, team id and name, open and home flags, end
 * time, title and list of questions. Each question has a rank and nullable choices, and each
 * choice has an int id and a title. QuestionsModel, QuestionModel and ChoiceModel implement these
 * interfaces.
 */
package app.postgame3;

import androidx.annotation.Nullable;
import java.util.Date;
import java.util.List;

public interface PostGameQuestions {
    ;
    public interface Question {
        @Nullable
        public String getTitle();

        public int getRank();

        @Nullable
        public List<Choice> getChoices();

        public interface Choice {
            public int id();

            @Nullable
            public String getTitle();
        }
    }

    public int id();

    @Nullable
    public Integer getNhlTeamId();

    @Nullable
    public String getTeamName();

    public boolean open();

    public boolean isHome();

    @Nullable
    public Date getEndTime();

    @Nullable
    public String getTitle();

    @Nullable
    public List<Question> getQuestions();

}
