/*
 * Concatenates two raw lists into a new ArrayList, list1 first, skipping either one when it is
 * null; duplicates are kept and the inputs are left unmodified.
 */
package app.deeplink2;

import java.util.ArrayList;
import java.util.List;

public abstract class ListMerger {

    public static List mergeLists(List list1, List list2) {
        List mergedList = new ArrayList();

        if(list1 != null) {
            mergedList.addAll(list1);
        }

        if(list2 != null) {
            mergedList.addAll(list2);
        }

        return mergedList;
    }
}
