/*
 * Mutable holder for one member's answers: an id, a total and six question values, all primitive
 * ints that read 0 until set. It is filled either by ResponsesMapper.fromJson through the setters
 * or by the nested ResponsesBuilder, which wraps a single instance and returns it from build.
 * equals and hashCode cover all eight ints in the same order.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResponsesModel implements PostGameResponses {
    int id;

    @Override
    public int id() {
        return this.id;
    }

    public void setId(final int nId) {
        this.id = nId;
    }

    /**
     * Set through setTotal, which ResponsesMapper.fromJson calls with the "total" key; the builder
     * has no method for it.
     */
    int total;

    @Override
    public int getTotal() {
        return this.total;
    }

    public void setTotal(final int nTotal) {
        this.total = nTotal;
    }

    int question1;

    @Override
    public int getQuestion1() {
        return this.question1;
    }

    public void setQuestion1(final int nQuestion1) {
        this.question1 = nQuestion1;
    }

    int question2;

    @Override
    public int getQuestion2() {
        return this.question2;
    }

    public void setQuestion2(final int nQuestion2) {
        this.question2 = nQuestion2;
    }

    int question3;

    @Override
    public int getQuestion3() {
        return this.question3;
    }

    public void setQuestion3(final int nQuestion3) {
        this.question3 = nQuestion3;
    }

    int question4;

    @Override
    public int getQuestion4() {
        return this.question4;
    }

    public void setQuestion4(final int nQuestion4) {
        this.question4 = nQuestion4;
    }

    int question5;

    @Override
    public int getQuestion5() {
        return this.question5;
    }

    public void setQuestion5(final int nQuestion5) {
        this.question5 = nQuestion5;
    }

    int question6;

    @Override
    public int getQuestion6() {
        return this.question6;
    }

    public void setQuestion6(final int nQuestion6) {
        this.question6 = nQuestion6;
    }

    /**
     * Returns the same instance unchanged; both fromJson and the builder end with it.
     */
    public ResponsesModel complete() {
        return this;
    }

    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // Requires the exact class, then compares the eight ints one by one and stops at the first
        // difference.
        final PostGameResponses that = (PostGameResponses) obj;
        if (this.id() != that.id()) {
            return false;
        }
        if (this.getTotal() != that.getTotal()) {
            return false;
        }
        if (this.getQuestion1() != that.getQuestion1()) {
            return false;
        }
        if (this.getQuestion2() != that.getQuestion2()) {
            return false;
        }
        if (this.getQuestion3() != that.getQuestion3()) {
            return false;
        }
        if (this.getQuestion4() != that.getQuestion4()) {
            return false;
        }
        if (this.getQuestion5() != that.getQuestion5()) {
            return false;
        }
        if (this.getQuestion6() != that.getQuestion6()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight ints left to right with factor 31. E.g. id 1 with all others 0 gives
        // 31^7 = 27512614111, which overflows int and wraps to 1742810335.
        return ((((((this.id() * 31 + this.getTotal()) * 31 + this.getQuestion1()) * 31 + this.getQuestion2()) * 31 + this.getQuestion3()) * 31 + this.getQuestion4()) * 31 + this.getQuestion5()) * 31 + this.getQuestion6();
    }

    @Override
    public String toString() {
        return "PostGameResponses{id=" + this.id + ", total=" + this.total + ", question1=" + this.question1 + ", question2=" + this.question2 + ", question3=" + this.question3 + ", question4=" + this.question4 + ", question5=" + this.question5 + ", question6=" + this.question6 + "}";
    }

    /**
     * Each call creates a new builder, and with it a new model.
     */
    public static ResponsesBuilder builder() {
        return new ResponsesBuilder();
    }

    /**
     * Each with* method sets one field on the wrapped instance and returns this builder so calls
     * can be chained.
     */
    public static class ResponsesBuilder {
        /**
         * Created once per builder. build returns this same object, so with* calls made after
         * build still alter the returned model.
         */
        @NonNull
        private final ResponsesModel response;

        public ResponsesBuilder() {
            this.response = new ResponsesModel();
        }

        @NonNull
        public ResponsesBuilder withId(final int id) {
            this.response.setId(id);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion1(final int question1) {
            this.response.setQuestion1(question1);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion2(final int question2) {
            this.response.setQuestion2(question2);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion3(final int question3) {
            this.response.setQuestion3(question3);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion4(final int question4) {
            this.response.setQuestion4(question4);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion5(final int question5) {
            this.response.setQuestion5(question5);
            return this;
        }

        @NonNull
        public ResponsesBuilder withQuestion6(final int question6) {
            this.response.setQuestion6(question6);
            return this;
        }

        @NonNull
        public ResponsesModel build() {
            return this.response.complete();
        }
    }
}
