/*
 * Schema holder to which validators can be added and from which they can be removed.
 */
package json.schema;

import json.model.Validator;

public interface ConstrainedSchema extends SchemaHolder {
	void addValidator(Validator validator);

	void removeValidator(Validator validator);
}
