package app.dossier.model;

import app.model.state.TextModel;
import bindable.BindableModel;

import java.util.List;

public interface SectionsContainer extends BindableModel {

	/**
	 * @return the title of the section
	 */
	TextModel getTitle();

	/**
	 * Raw list; this interface fixes no element type.
	 */
	List getSections();
}
