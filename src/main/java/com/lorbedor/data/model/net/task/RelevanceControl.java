package com.lorbedor.data.model.net.task;

/**
 * One record linked by a relation field, as the JSON in the field's value gives it.
 */
public class RelevanceControl {
}
