/*
 * A greenDAO entity holding one unit name and its numeric value. A null id lets the database
 * assign one on insert. value is a boxed Double, so a row can hold no value at all.
 */
package com.pelletro.setrules.Enity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One unit/value row being edited in Set_Rule.
 */
@Entity
public class Datas {
    @Id(autoincrement = true)
    private Long id;
    private String unit;
    private Double value;

    public Datas(Long id, String unit, Double value) {
        this.id = id;
        this.unit = unit;
        this.value = value;
    }

    public Datas() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getValue() {
        return this.value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
