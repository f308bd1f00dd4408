/*
 * Holds a status flag and a message, and splits the message at its first two '#' characters to
 * pull out two values.
 */
package com.cyverio.bossmatka.model;

public class NewUserResponse{
    private String message;

    private boolean status;

    public boolean getStatus(){
        return this.status;
    }
    public String getMessage(){
        return  this.message;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * For "ok#98765#4321" this gives "98765" and getOtp gives 4321; with fewer than two '#' this
     * throws StringIndexOutOfBoundsException.
     */
    public String getNumber(){
        int firstHashIndex=message.indexOf("#");
        int secondHashIndex=message.indexOf("#",firstHashIndex+1);

        return message.substring(firstHashIndex+1,secondHashIndex);
    }
    public int getOtp(){
        int firstHashIndex=message.indexOf("#");
        int secondHashIndex=message.indexOf("#",firstHashIndex+1);

        return Integer.parseInt(message.substring(secondHashIndex+1));
    }

}
