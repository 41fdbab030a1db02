/*
 * Builds text commands that define or delete a trigger fired by general-purpose input lines. A
 * trigger holds a name, a mask of GPILineStates bits, a delay and an optional action name.
 * toString turns the mask into a polarity mask and an edge-bit mask and writes them, with the
 * other values, into one TRIGGER command. getDeleteTriggerCommand writes only the keyword and the
 * quoted name.
 */
package com.honeywell.scanner.sdk.common;

public class GPITrigger {

    /* GPI lines */
    class GPILines {
        public static final int INPUT_1 = 1 << 0;
        public static final int INPUT_2 = 1 << 1;
        public static final int INPUT_3 = 1 << 2;
        public static final int INPUT_4 = 1 << 3;

        private GPILines() {
        }
    }
    
    /**
     * Combination of GPILineStates bits; a value of zero puts 0 for both masks in the command.
     */
    private int m_iInputLineStates;
    private String m_sTriggerName;
    /**
     * Written after FILTER in the command; stays 0 unless setDelay changes it.
     */
    private int m_iDelay = 0;
    /**
     * An empty action name leaves the ACTION clause out of the command.
     */
    private String m_sActionName = "";

    private static final String BRI_FILTER_STR = " FILTER ";
    private static final String BRI_TRIGGER_CMD_STR = "TRIGGER ";
    private static final String BRI_GPIOEDGE_STR = " GPIOEDGE ";
    private static final String BRI_ACTION_STR = " ACTION ";

    /**
     * Constructs trigger on input line 1 going low
     * 
     * @param name the trigger name
     */
    public GPITrigger(String name) {
        m_sTriggerName = name;
        m_iInputLineStates = GPILineStates.INPUT_1_LOW;
    }

    /**
     * Constructs trigger with one of the GPI line states or a custom combination
     * 
     * @param name the trigger name
     * @param lineMask combination of GPILineStates values
     */
    public GPITrigger(String name, int lineMask) {
        m_sTriggerName = name;
        m_iInputLineStates = lineMask;
    }

    /**
     * @return the triggerName
     */
    public String getTriggerName() {
        return m_sTriggerName;
    }

    /**
     * @param triggerName the triggerName to set
     */
    public void setTriggerName(String triggerName) {
        this.m_sTriggerName = triggerName;
    }

    /**
     * @return the inputLineStates
     */
    public int getInputLineStates() {
        return m_iInputLineStates;
    }

    /**
     * @param inputLineStates the inputLines to set
     */
    public void setInputLineStates(int inputLineStates) {
        this.m_iInputLineStates = inputLineStates;
    }

    /**
     * @return the delay
     */
    public int getDelay() {
        return m_iDelay;
    }

    /**
     * @param delay the delay to set
     */
    public void setDelay(int delay) {
        this.m_iDelay = delay;
    }

    /**
     * @return the actionName
     */
    public String getActionName() {
        return m_sActionName;
    }

    /**
     * @param actionName the actionName to set
     */
    public void setActionName(String actionName) {
        this.m_sActionName = actionName;
    }

    /* GPI states */
    public class GPILineStates {
        /**
         * Line n uses bit 2(n-1) for high and the next bit up for low, so INPUT_2_LOW |
         * INPUT_4_HIGH is 8 | 64 = 72.
         */
        public static final int INPUT_1_LOW = 1 << 1;
        public static final int INPUT_1_HIGH = 1 << 0;
        public static final int INPUT_2_LOW = 1 << 3;
        public static final int INPUT_2_HIGH = 1 << 2;
        public static final int INPUT_3_LOW = 1 << 5;
        public static final int INPUT_3_HIGH = 1 << 4;
        public static final int INPUT_4_LOW = 1 << 7;
        public static final int INPUT_4_HIGH = 1 << 6;
    }

    /* GPI masks */
    class GPILineMasks {
        /**
         * Each LOW mask holds the other three lines, for example INPUT_1_LOW = 1 ^ 0x0f = 0x0e;
         * each HIGH mask is the line's own bit.
         */
        public static final int INPUT_1_LOW = GPILines.INPUT_1 ^ 0x0f;
        public static final int INPUT_1_HIGH = GPILines.INPUT_1;
        public static final int INPUT_2_LOW = GPILines.INPUT_2 ^ 0x0f;
        public static final int INPUT_2_HIGH = GPILines.INPUT_2;
        public static final int INPUT_3_LOW = GPILines.INPUT_3 ^ 0x0f;
        public static final int INPUT_3_HIGH = GPILines.INPUT_3;
        public static final int INPUT_4_LOW = GPILines.INPUT_4 ^ 0x0f;
        public static final int INPUT_4_HIGH = GPILines.INPUT_4;

        private GPILineMasks() {
        }
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        /*
         * gpiEdgePolarity marks every input line that has a state set;
         * gpiEdgeBits keeps the bit of a line set for high and cleared for low.
         */
        int gpiEdgeBits = 0x0;
        int gpiEdgePolarity = 0x0;

        if ((m_iInputLineStates & GPILineStates.INPUT_1_HIGH) > 0) {
            gpiEdgeBits |= 0x01; // 1
            gpiEdgePolarity |= 0x01;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_2_HIGH) > 0) {
            gpiEdgeBits |= 0x02; // 2
            gpiEdgePolarity |= 0x02;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_3_HIGH) > 0) {
            gpiEdgeBits |= 0x04; // 4
            gpiEdgePolarity |= 0x04;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_4_HIGH) > 0) {
            gpiEdgeBits |= 0x08; // 8
            gpiEdgePolarity |= 0x08;
        }

        // The low checks run after the high checks, so a line with both of its bits set ends up
        // low: its edge bit is cleared while its polarity bit stays set.
        if ((m_iInputLineStates & GPILineStates.INPUT_1_LOW) > 0) {
            gpiEdgeBits &= 0xfe; // 1110
            gpiEdgePolarity |= 0x01;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_2_LOW) > 0) {
            gpiEdgeBits &= 0xfd; // 1101
            gpiEdgePolarity |= 0x02;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_3_LOW) > 0) {
            gpiEdgeBits &= 0xfb; // 1011
            gpiEdgePolarity |= 0x04;
        }

        if ((m_iInputLineStates & GPILineStates.INPUT_4_LOW) > 0) {
            gpiEdgeBits &= 0xf7; // 0111
            gpiEdgePolarity |= 0x08;
        }
        // For name T with INPUT_1_LOW | INPUT_3_HIGH (2 | 16), polarity is 0x05 and the edge bits
        // are 0x04. With the default delay and no action, the result is TRIGGER "T" GPIOEDGE 5 4
        // FILTER 0.
        StringBuffer sbMenuArg = new StringBuffer(BRI_TRIGGER_CMD_STR);

        sbMenuArg.append('\"');
        sbMenuArg.append(m_sTriggerName);
        sbMenuArg.append('\"').append(BRI_GPIOEDGE_STR).append(gpiEdgePolarity).append(' ')
                .append(gpiEdgeBits).append(BRI_FILTER_STR).append(m_iDelay);

        // With an action name A, the command ends in ACTION "A".
        if (m_sActionName.length() > 0) {
            sbMenuArg.append(BRI_ACTION_STR).append('\"').append(m_sActionName).append('\"');
        }

        return sbMenuArg.toString();

    }

    /**
     * Gives TRIGGER "T" for name T, with no edge, filter or action clauses.
     */
    String getDeleteTriggerCommand() {
        StringBuffer sbMenuArg = new StringBuffer(BRI_TRIGGER_CMD_STR);
        sbMenuArg.append('\"');
        sbMenuArg.append(m_sTriggerName);
        sbMenuArg.append('\"');
        return sbMenuArg.toString();
    }

}
