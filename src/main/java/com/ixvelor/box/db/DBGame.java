/*
 * Its public fields map one to one onto the game table's columns; id is that table's primary key.
 */
package com.ixvelor.box.db;

/**
 * 游戏下载记录，以游戏 id 为键。
 */
public class DBGame {
    public String id;
    public String name;
    public String icon;
    public String url;
    public String packageName;
    public String taskid;
    public int status;
}
