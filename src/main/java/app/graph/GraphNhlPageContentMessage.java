/*
 * Mutable ContentItem2 that holds one content string and can be copied from any ContentItem2. The
 * copy constructor runs the empty constructor and then copyFrom, which takes the source's content
 * reference. The two builder methods wrap a fresh or a copied instance in a Builder, and newCopy
 * copies this one.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

	public class GraphNhlPageContentMessage implements ContentItem2 {

		String content;

		public GraphNhlPageContentMessage (
				ContentItem2 object
				) {
			this();
			copyFrom(object);
		}

		public static Builder builder() {
			return new GraphNhlPageContentMessage.Builder();
		}

		public void copyFrom (
				ContentItem2 object
				) {
			// Strings are immutable, so sharing the reference needs no separate copy.
			this.content = object.getContent();
		}

		public static Builder builder(
				ContentItem2 object
				) {
			return new GraphNhlPageContentMessage.Builder(object);
		}

		public GraphNhlPageContentMessage newCopy() {
			return new GraphNhlPageContentMessage(this);
		}

		@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
		GraphNhlPageContentMessage() {
		}

		public static class Builder {
			private final GraphNhlPageContentMessage GraphNhlPageContentMessage;

			public Builder (
					ContentItem2 object
					) {
				GraphNhlPageContentMessage = new GraphNhlPageContentMessage(object);
			}

			public Builder () {
				GraphNhlPageContentMessage = new GraphNhlPageContentMessage();
			}
		} // Builder

		public GraphNhlPageContentMessage applyDefaults() {
			return this;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			// Only instances of this exact class can be equal; another ContentItem2 implementation
			// with the same content is not.
			if (obj == null || getClass() != obj.getClass())
				return false;

			ContentItem2 that = (ContentItem2) obj;

			if (getContent() != null? !getContent().equals(that.getContent()): that.getContent() != null)
				return false;

			return true;
		}

		@Override
		public String getContent() {
			return this.content;
		}

		@Override
		public int hashCode() {
			// Null content hashes to 0, in line with equals, which treats two null contents as
			// equal.
			int hashCode = getContent() != null? getContent().hashCode(): 0;
			return hashCode;
		}

		public void setContent (
				String content
				) {
			this.content = content;
		}

		@Override
		public String toString() {
			return "GraphNhlPageContent{" + "content=" + content + "}";
		}

	} // GraphNhlPageContentMessage
