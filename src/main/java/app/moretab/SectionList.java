/*
 * Observable view model exposing the More tab's items as a raw list.
 */
package app.moretab;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

import java.util.List;

public interface SectionList extends ViewModel2, Observable {
    List getSections();
}
