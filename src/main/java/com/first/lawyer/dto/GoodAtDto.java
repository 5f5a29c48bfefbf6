/*
 * One specialty with a fixed id and name. Only the tick state can change after the object is
 * built, through setSelect.
 */
package com.first.lawyer.dto;

/**
 * 擅长领域。select 是本地勾选状态，由 GoodAtAdapter 切换。
 */
public class GoodAtDto {
    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
