package com.honeywell.scanner.sdk.dataparser;

/**
 * Builds menu commands in the scanner's menu syntax, [SYN]M[CR] then the commands separated by ';'
 * then one terminator ('.' stored, '@' custom default, '!' temporary), and parses the responses.
 */
public final class MenuHandler {
    private static final String PREFIX = "\026M\r";
    private static final char[] TERMINATORS = {'.', '@', '!'};

    /** A temporary command: the same as buildMenuCmd(command, 0, 1). */
    public static String buildMenuCmd(String command) {
        return buildMenuCmd(command, (byte) 0, (byte) 1);
    }

    /**
     * storage selects the terminator as MenuData numbers it (0 '.', 1 '@', 2 '!'); temporary 1 makes
     * it '!'. A command already starting with [SYN] is sent as it is.
     */
    public static String buildMenuCmd(String command, byte storage, byte temporary) {
        if (command.startsWith("\026")) {
            return command;
        }
        char terminator = temporary == 1 ? '!' : TERMINATORS[storage >= 0 && storage <= 2 ? storage : 0];
        return PREFIX + command + terminator;
    }

    public static String buildMutipleMenuCommand(String[] commands) {
        return buildMenuCmd(String.join(";", commands));
    }

    /**
     * Finds the first status char (ACK, NAK or ENQ) after the command name in response and keeps the
     * text between the two. withData false keeps no text.
     */
    public MenuResponse parseResponse(String response, String command, boolean withData) {
        MenuResponse result = new MenuResponse();
        MenuResponse.mEmr = 0;
        int start = response.indexOf(command);
        start = start < 0 ? 0 : start + command.length();
        for (int i = start; i < response.length(); i++) {
            char c = response.charAt(i);
            if (c == 0x06 || c == 0x15 || c == 0x05) {
                MenuResponse.mEmr = (byte) c;
                if (withData) {
                    result.mStrResponse = response.substring(start, i);
                }
                break;
            }
        }
        return result;
    }
}
