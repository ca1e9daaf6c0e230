/*
 * Mutable ButtonBlock that holds a button, an id and a text, and can be copied from any
 * ButtonBlock. The copy constructor runs the empty constructor and then copyFrom, which wraps a
 * non-null button in a new SettingsButton and takes the two strings by reference. The builder
 * methods return a Builder around a fresh or a copied instance, and newCopy copies this one in the
 * same way.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

	public class GraphSettingsMessage implements ButtonBlock {

		ActionLabel button;

		String id;

		String text;

		public GraphSettingsMessage (
				ButtonBlock object
				) {
			this();
			copyFrom(object);
		}

		public static Builder builder() {
			return new GraphSettingsMessage.Builder();
		}

		public void copyFrom (
				ButtonBlock object
				) {
			// The button is checked for null before wrapping, so a block without a button is
			// copied with a null button.
			this.button = object.getButton() == null? null : new SettingsButton(object.getButton());
			this.id = object.getId();
			this.text = object.getText();
		}

		public static Builder builder(
				ButtonBlock object
				) {
			return new GraphSettingsMessage.Builder(object);
		}

		public GraphSettingsMessage newCopy() {
			return new GraphSettingsMessage(this);
		}

		@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
		GraphSettingsMessage() {
		}

		public static class Builder {
			private final GraphSettingsMessage GraphSettingsMessage;

			public Builder (
					ButtonBlock object
					) {
				GraphSettingsMessage = new GraphSettingsMessage(object);
			}

			public Builder () {
				GraphSettingsMessage = new GraphSettingsMessage();
			}
		} // Builder

		/**
		 * Returns this unchanged; none of the three fields gets a default.
		 */
		public GraphSettingsMessage applyDefaults() {
			return this;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			// Comparing the exact class means another ButtonBlock implementation with the same
			// values never equals this one.
			if (obj == null || getClass() != obj.getClass())
				return false;

			ButtonBlock that = (ButtonBlock) obj;

			if (getButton() != null? !getButton().equals(that.getButton()): that.getButton() != null)
				return false;
			if (getId() != null? !getId().equals(that.getId()): that.getId() != null)
				return false;
			if (getText() != null? !getText().equals(that.getText()): that.getText() != null)
				return false;

			return true;
		}

		@Override
		public ActionLabel getButton() {
			return this.button;
		}

		@Override
		public String getId() {
			return this.id;
		}

		@Override
		public String getText() {
			return this.text;
		}

		@Override
		public int hashCode() {
			int hashCode = getButton() != null? getButton().hashCode(): 0;
			hashCode = hashCode * 31 + (getId() != null? getId().hashCode(): 0);
			// Example: button, id and text hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026; a null
			// field counts as 0.
			hashCode = hashCode * 31 + (getText() != null? getText().hashCode(): 0);
			return hashCode;
		}

		public void setButton (
				ActionLabel button
				) {
			this.button = button;
		}

		public void setId (
				String id
				) {
			this.id = id;
		}

		public void setText (
				String text
				) {
			this.text = text;
		}

		@Override
		public String toString() {
			return "GraphSettingsMessage{" + "button=" + button + ", " + "id=" + id + ", " + "text=" + text +  "}";
		}

	} // GraphSettingsMessage
