/*
 * Class with no fields or methods; its instances carry no data.
 */
package com.syririo.linahu.aliuser.bean;

public class Empty {
}
