package com.garberia.enjoyhealth.user.util;

/**
 * 同 AgeUtil.getAge
 */
public final class AgeUtils extends AgeUtil {
}
