/*
 * Mutable record of one call's participants, call type and the moment of each stage: button
 * presses, call setup and release, SIP request and response send and receive events, and audio
 * readiness and transfer points. Each field has a plain getter and setter with no checks, so
 * callers fill in stages as they happen and read them back later. Long fields start at 0 and the
 * two numbers start as null, so a stage that was never set cannot be told apart from one set to 0.
 */
package com.syrodex.sdk.util.log.data;

/**
 * 呼叫统计元素
 */
public class CallPref {

    /**
     * Like every long field here, this holds whatever value the caller passes; no unit, range or
     * ordering is enforced.
     */
    private long pressCall; // 呼叫按下时间

    /**
     * Both numbers stay null until their setters run, so reading code must allow for null.
     */
    private String callerNumber; // caller
    private String calleeNumber; // callee
    /**
     * Stored as a raw int with no validation; what each value means is decided by whoever sets it.
     */
    private int callType; // 呼叫类型

    /**
     * Setup, release and close are independent fields, and nothing requires makeCall to come
     * before quitCall or closeCall.
     */
    private long makeCall; // 开始呼叫

    private long quitCall; // 释放呼叫
    private long closeCall; // 关闭呼叫

    // sip
    private long sendInvite; // 发送INVITE时间
    /**
     * Send and receive variants are separate fields that nothing ties together, so either, both or
     * neither may be set for a call.
     */
    private long receiveInvite; // 收到INVITE时间

    private long receive200Ok; // 收到200响应时间
    private long send100Trying; // 发送100 Trying时间
    private long receive100Trying; // 收到100 Trying时间
    private long send180; // 发送180响应时间
    private long receive180; // 收到180响应时间
    private long send200Ok; // 发送200响应时间
    /**
     * This is kept apart from receive200Ok, so the 200 answering a BYE does not overwrite the 200
     * answering the INVITE.
     */
    private long receiveBye200Ok; // 收到Bye的200响应时间
    private long receiveBye; // 收到Bye时间
    private long receiveAck; // 收到Ack时间
    private long sendAck; // 发送Ack时间
    private long sendBye; // 发送Bye时间

    // media
    private long answerCall; // 接听呼叫按下时间

    /**
     * There is one shared start, with separate completion fields for single and group calls, so a
     * subtraction must use the completion that matches the call: with audioReadyStart 500 and
     * audioReadyOkGroup 820 the group wait is 320, while audioReadyOkSingle left at 0 would give
     * -500.
     */
    private long audioReadyStart; // 音频ready开始时间
    private long audioReadyOkSingle; // 单呼音频ready完成时间
    private long audioReadyOkGroup; // 组呼音频ready完成时间

    /**
     * audioReceiveStart pairs with audioReceiveOk, and audioSendStart, declared further down,
     * pairs with audioSendOk; the setters accept them in any order.
     */
    private long audioReceiveStart; // 开始接收音频时间
    private long audioReceiveOk; // 接收音频完成时间
    private long audioSendOk; // 发送音频完成时间

    private long audioSendStart; // 开始发送音频时间

    /**
     * No setter derives this from the stages above; it holds only what setCallReadyOk last stored.
     */
    private long callReadyOk; // 呼叫就绪时间

    public long getPressCall() {
        return pressCall;
    }

    /**
     * Overwrites any earlier value, so a second press recorded on the same object replaces the
     * first moment instead of keeping both.
     */
    public void setPressCall(long pressCall) {
        this.pressCall = pressCall;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getCalleeNumber() {
        return calleeNumber;
    }

    public void setCalleeNumber(String calleeNumber) {
        this.calleeNumber = calleeNumber;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public long getMakeCall() {
        return makeCall;
    }

    public void setMakeCall(long makeCall) {
        this.makeCall = makeCall;
    }

    public long getQuitCall() {
        return quitCall;
    }

    public void setQuitCall(long quitCall) {
        this.quitCall = quitCall;
    }

    public long getCloseCall() {
        return closeCall;
    }

    public void setCloseCall(long closeCall) {
        this.closeCall = closeCall;
    }

    public long getSendInvite() {
        return sendInvite;
    }

    public void setSendInvite(long sendInvite) {
        this.sendInvite = sendInvite;
    }

    public long getReceiveInvite() {
        return receiveInvite;
    }

    public void setReceiveInvite(long receiveInvite) {
        this.receiveInvite = receiveInvite;
    }

    public long getReceive200Ok() {
        return receive200Ok;
    }

    public void setReceive200Ok(long receive200Ok) {
        this.receive200Ok = receive200Ok;
    }

    public long getSend100Trying() {
        return send100Trying;
    }

    public void setSend100Trying(long send100Trying) {
        this.send100Trying = send100Trying;
    }

    public long getReceive100Trying() {
        return receive100Trying;
    }

    public void setReceive100Trying(long receive100Trying) {
        this.receive100Trying = receive100Trying;
    }

    public long getSend180() {
        return send180;
    }

    public void setSend180(long send180) {
        this.send180 = send180;
    }

    public long getReceive180() {
        return receive180;
    }

    public void setReceive180(long receive180) {
        this.receive180 = receive180;
    }

    public long getSend200Ok() {
        return send200Ok;
    }

    public void setSend200Ok(long send200Ok) {
        this.send200Ok = send200Ok;
    }

    public long getReceiveBye200Ok() {
        return receiveBye200Ok;
    }

    public void setReceiveBye200Ok(long receiveBye200Ok) {
        this.receiveBye200Ok = receiveBye200Ok;
    }

    public long getReceiveBye() {
        return receiveBye;
    }

    public void setReceiveBye(long receiveBye) {
        this.receiveBye = receiveBye;
    }

    public long getReceiveAck() {
        return receiveAck;
    }

    public void setReceiveAck(long receiveAck) {
        this.receiveAck = receiveAck;
    }

    public long getSendAck() {
        return sendAck;
    }

    public void setSendAck(long sendAck) {
        this.sendAck = sendAck;
    }

    public long getAnswerCall() {
        return answerCall;
    }

    public void setAnswerCall(long answerCall) {
        this.answerCall = answerCall;
    }

    public long getAudioReadyOkSingle() {
        return audioReadyOkSingle;
    }

    public void setAudioReadyOkSingle(long audioReadyOkSingle) {
        this.audioReadyOkSingle = audioReadyOkSingle;
    }

    public long getAudioReadyOkGroup() {
        return audioReadyOkGroup;
    }

    public void setAudioReadyOkGroup(long audioReadyOkGroup) {
        this.audioReadyOkGroup = audioReadyOkGroup;
    }

    public long getAudioReceiveOk() {
        return audioReceiveOk;
    }

    public void setAudioReceiveOk(long audioReceiveOk) {
        this.audioReceiveOk = audioReceiveOk;
    }

    public long getAudioSendOk() {
        return audioSendOk;
    }

    public void setAudioSendOk(long audioSendOk) {
        this.audioSendOk = audioSendOk;
    }

    public long getSendBye() {
        return sendBye;
    }

    public void setSendBye(long sendBye) {
        this.sendBye = sendBye;
    }

    public long getAudioReadyStart() {
        return audioReadyStart;
    }

    public void setAudioReadyStart(long audioReadyStart) {
        this.audioReadyStart = audioReadyStart;
    }

    public long getAudioReceiveStart() {
        return audioReceiveStart;
    }

    public void setAudioReceiveStart(long audioReceiveStart) {
        this.audioReceiveStart = audioReceiveStart;
    }

    public long getAudioSendStart() {
        return audioSendStart;
    }

    public void setAudioSendStart(long audioSendStart) {
        this.audioSendStart = audioSendStart;
    }

    public long getCallReadyOk() {
        return callReadyOk;
    }

    public void setCallReadyOk(long callReadyOk) {
        this.callReadyOk = callReadyOk;
    }
}
