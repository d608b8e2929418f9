package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

/** The Boolean sensors sens1..sens4; nbrRange is given in hundredths of the world. */
trait SensorDefinitions extends StandardSensors { self: AggregateProgram =>
  def sense1: Boolean = sense[Boolean]("sens1")
  def sense2: Boolean = sense[Boolean]("sens2")
  def sense3: Boolean = sense[Boolean]("sens3")
  def sense4: Boolean = sense[Boolean]("sens4")

  override def nbrRange(): Double = super.nbrRange() * 100
}
