/*
 * Empty interface with no members, usable as a common model marker type.
 */
package com.pribelio.youziyou.base;

public interface BaseModel {
}
