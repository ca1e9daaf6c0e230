/*
 * Concrete post-game record that combines the question set, the member's responses and an optional
 * banner. PostGameMapper.fromJson fills all three through the setters, calls complete(), then
 * returns the result of validate(). Only questions is required: validate() rejects a null value,
 * while responses and banner may stay null. The package-private constructor keeps creation inside
 * this package.
 */
package app.postgame3;

import androidx.annotation.Nullable;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import java.util.ArrayList;
import java.util.List;
import util.StringUtils;

public class PostGame extends PostGameBase {
    /**
     * Must be set before use: validate() rejects null, and the inherited getTeamName and
     * isOpenForResponses dereference it without a null check.
     */
    PostGameQuestions questions;

    @Override
    public PostGameQuestions getQuestions() {
        return this.questions;
    }

    public void setQuestions(final PostGameQuestions nQuestions) {
        this.questions = nQuestions;
    }

    /**
     * Null means no responses are stored, which is a precondition for isOpenForResponses returning
     * true.
     */
    @Nullable
    PostGameResponses responses;

    @Override
    @Nullable
    public PostGameResponses getResponses() {
        return this.responses;
    }

    public void setResponses(@Nullable final PostGameResponses nResponses) {
        this.responses = nResponses;
    }

    @Nullable
    BannerData banner;

    @Override
    @Nullable
    public BannerData getBanner() {
        return this.banner;
    }

    public void setBanner(@Nullable final BannerData nBanner) {
        this.banner = nBanner;
    }

    PostGame() {}

    /**
     * Collects the names of all missing required fields before throwing, so one exception reports
     * every one of them; only questions is checked. On success it returns this, which lets a
     * caller write return builder.validate().
     */
    public PostGameBase validate() {
        final List<String> nullFields = new ArrayList<>();
        if (this.getQuestions() == null) {
            nullFields.add("questions");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nullFields, ", "));
        }
        return this;
    }

    public PostGame complete() {
        return this;
    }


    /**
     * Requires the same concrete class, then compares questions, responses and banner in that
     * order, each treating two nulls as equal.
     */
    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final PostGameBase that = (PostGameBase) obj;
        if (this.getQuestions() != null ? !this.getQuestions().equals(that.getQuestions()) : that.getQuestions() != null)
            return false;
        if (this.getResponses() != null ? !this.getResponses().equals(that.getResponses()) : that.getResponses() != null)
            return false;
        if (this.getBanner() != null ? !this.getBanner().equals(that.getBanner()) : that.getBanner() != null)
            return false;
        return true;
    }

    /**
     * Computes (q*31 + r)*31 + b from the three field hashes, with null as 0; e.g. q=1, r=0, b=2
     * gives (31+0)*31+2 = 963.
     */
    @Override
    public int hashCode() {
        return ((this.getQuestions() != null ? this.getQuestions().hashCode() : 0) * 31 + (this.getResponses() != null ? this.getResponses().hashCode() : 0)) * 31 + (this.getBanner() != null ? this.getBanner().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PostGame{questions=" + this.questions + ", responses=" + this.responses + ", banner=" + this.banner + "}";
    }
}
