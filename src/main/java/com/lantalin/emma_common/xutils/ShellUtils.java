/*
 * Runs shell command lines in a child sh or su process and reports its exit code and output. All
 * the overloads lead into the String[] version, with isNeedResultMsg defaulting to true. That
 * version writes each command and a newline into the shell's stdin, sends exit, reads stdout and
 * then stderr to the end, and waits for the process.
 */
package com.lantalin.emma_common.xutils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ShellUtils {
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static CommandResult execCmd(String command, boolean isRoot) {
        return execCmd(new String[]{command}, isRoot, true);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot){
        // A null list is passed on as a null array, so the main method returns its empty result
        // instead of this line throwing.
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, true);
    }

    public static CommandResult execCmd(String[] commands, boolean isRoot){
        return execCmd(commands, isRoot, true);
    }

    public static CommandResult execCmd(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
    }

    public static CommandResult execCmd(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, isNeedResultMsg);
    }

    /**
     * @param commands 要执行的命令
     * @param isNeedResultMsg 是否需要结果消息
     *                        @param isRoot 是否需要root权限执行
     * @return 执行结果
     */
    public static CommandResult execCmd(final String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        // Stays -1 when the array is empty or when an exception is raised before waitFor returns,
        // so by the number alone those cases look the same as a real exit code of -1.
        int result = -1;
        if (commands == null || commands.length == 0) {
            // Both messages are null here, whatever isNeedResultMsg says.
            return new CommandResult(result, null, null);
        }
        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");// 以root或普通shell启动进程
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so {null, "ls"} runs only ls, and an all-null array
                // still starts a shell and exits it.
                if (command == null)
                    continue;
                // getBytes uses the platform default charset, while the output is read back as
                // UTF-8.
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // Without exit the shell would keep waiting on stdin, so the readLine loops below
            // would not reach end of stream and waitFor would not return.
            os.writeBytes("exit\n");// 退出
            os.flush();
            // When false the builders stay null: the streams are still read to the end, but the
            // lines are dropped and both messages come back null.
            if (isNeedResultMsg) {
                successMsg = new StringBuilder();// 读取操作的结果
                errorMsg = new StringBuilder();
            }
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            String s;
            // readLine strips line breaks and the lines are appended with no separator, so output
            // "a\nb" becomes "ab".
            while ((s = successResult.readLine()) != null) {
                if (successMsg != null) successMsg.append(s);
            }
            while ((s = errorResult.readLine()) != null) {
                if (errorMsg != null) errorMsg.append(s);
            }
            // This is the shell's exit status, which is normally that of its last command because
            // exit is sent without an argument.
            result = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, and the process is destroyed only after its
            // streams have been handed off.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * 返回的执行结果
     */
    public static class CommandResult {
        public int result;//执行结果码
        public String successMsg;//成功消息
        public String errorMsg;//错误消息

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }
}
