/*
 * Public-field record of a game's name, link and an int image value, all set once through the
 * constructor.
 */
package com.cyverio.bossmatka.model;

public class GameListModel {
    public String game_name;
    public String game_link;
    public int game_img;

    public GameListModel(int game_img, String game_name, String game_link) {
        this.game_img = game_img;
        this.game_name = game_name;
        this.game_link = game_link;
    }
}
