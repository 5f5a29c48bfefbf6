package com.library.dto;

/**
 * The data of answers that carry nothing.
 */
public class EmptyDto {
}
