/*
 * Declares an empty class whose instances carry no fields or behaviour.
 */
package com.pribelio.youziyou.entity;

public class NewUserToken {
}
