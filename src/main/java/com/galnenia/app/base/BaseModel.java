package com.galnenia.app.base;

/**
 * MVP 中model
 */

public interface BaseModel {

}
