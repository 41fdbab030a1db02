/*
 * Carries a scanner thermal report as an event: a numeric state, its text form and a temperature
 * string, all fixed at construction and only read back afterwards. One helper turns a temperature
 * string with a trailing C into an int.
 */
package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

public class ThermalEvent extends EventObject {
    public class ThermalStates {
        
        public static final int UNKNOWN = 0;
        public static final int NORMAL = 1;
        public static final int OVERTEMP = 2;

        /**
         * The private constructor keeps this constant holder from being instantiated, so its
         * values are read statically.
         */
        private ThermalStates() {
        }
    };
    
    private int m_iThermalState = 0;
    private String m_sThermalState = null;
    private String m_sTemperature = null;
    
    public ThermalEvent(Object _source, int _thermalState, String _thermalStateString, String _temperature) {
        super(_source);
        
        m_iThermalState = _thermalState;
        m_sThermalState = _thermalStateString;
        m_sTemperature = _temperature;
    }
    
    public int getThermalState() {
        return m_iThermalState;
    }
    
    public String getThermalStateString() {
        return m_sThermalState;
    }
    
    public String getTemperature() {
        return m_sTemperature;
    }

    private static final String STR_CELSIUS_SYMBOL = "C";

    public int getTemperatureCelsius() {
        int iRetTemperature = -1;
        String sTemperatureNoSymbol;
        // Only a string ending in C is parsed: "45C" is stripped to "45" and yields 45, while
        // "113F", null or "abcC" leave the result at -1.
        if( m_sTemperature != null && m_sTemperature.endsWith(STR_CELSIUS_SYMBOL) )
        {
            sTemperatureNoSymbol = m_sTemperature.substring(0, m_sTemperature.length() - 1);
            try {
                iRetTemperature = Integer.parseInt(sTemperatureNoSymbol);
            }
            catch(NumberFormatException ex)
            {
                
            }
        }
        return iRetTemperature;
    }
    
}
