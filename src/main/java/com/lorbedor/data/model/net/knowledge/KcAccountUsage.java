package com.lorbedor.data.model.net.knowledge;

/**
 * How much of its knowledge-base quota a company uses.
 */
public class KcAccountUsage {
    public long usage;
    public long limit;
}
