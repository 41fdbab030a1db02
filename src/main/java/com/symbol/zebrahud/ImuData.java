/*
 * Mutable holder for one IMU reading: four lists of doubles and a Double, all public and also
 * exposed through getters. toString prints them as, for example, A[1.0, 2.0] G[...] M[...] Q[...]
 * T[0.0]. Every list must be set first, because the null defaults would throw.
 */
package com.symbol.zebrahud;

import java.util.List;

public class ImuData {

    public List<Double> a = null;
    public List<Double> g = null;
    public List<Double> m = null;
    public List<Double> q = null;
    public Double t = 0.0;


    public List<Double> getA() {
        return a;
    }


    public List<Double> getG() {
        return g;
    }

    public List<Double> getM() {
        return m;
    }


    public List<Double> getQ() { return q; }


    public Double getT() { return t; }




    @Override
    public String toString() {
        StringBuilder sen = new StringBuilder();
        sen.append("A").append(this.getA().toString());
        sen.append(" G").append(this.getG().toString());
        sen.append(" M").append(this.getM().toString());
        sen.append(" Q").append(this.getQ().toString());
        sen.append(" T[").append(this.getT().toString()).append("]");

        return sen.toString();
    }
}
