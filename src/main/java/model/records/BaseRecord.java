/*
 * Base for records; it passes false to the ArrayHolder constructor.
 */
package model.records;

import base.ArrayHolder;

public abstract class BaseRecord extends ArrayHolder {
    protected BaseRecord() {
        super(false);
    }
}
