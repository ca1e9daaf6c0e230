/*
 * Defines the read-only view of a player card: head shot, three star images, background colour,
 * name, number, position, team logo and tap action.
 */
package app.playercard;

import action.Action;

import bindable.BindableModel;

import color.Color2;

import app.button.ImageSource;

import app.model.state.TextModel;

/**
 * Player Card
 */
public interface PlayerCard extends BindableModel {

  ImageSource getHeadShot();

  ImageSource getStar1();

  ImageSource getStar2();

  ImageSource getStar3();

  Color2 getBackgroundColor();

  TextModel getPlayerName();

  TextModel getNumber();

  TextModel getPosition();

  ImageSource getTeamLogo();

  Action getTapAction();

}
