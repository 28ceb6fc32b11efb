/*
 * One search result: the id object holding videoId, plus its title and description.
 */
package com.BraroVel.littleropo.model;

public class SearchItemModel {

    public Video.VideoId id;
    public Snippet snippet;
}
